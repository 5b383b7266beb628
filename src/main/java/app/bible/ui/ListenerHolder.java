package app.bible.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerHolder {
    public final CopyOnWriteArrayList listeners;
    public Object owner;
    public l4.g_2 listener;
    public int priority;
    public boolean enabled;

    /**
     * Starts enabled, with the given priority.
     */
    public ListenerHolder(g.k_2 owner, int priority) {
        this(true);
        this.priority = priority;
        this.owner = owner;
    }

    /**
     * Setting the flag always notifies the attached listener, even when the value is unchanged.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        l4.g_2 callback = this.listener;
        if (callback != null) {
            ((k4.a_2) callback).a();
        }
    }

    public ListenerHolder(boolean enabled) {
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * Starts disabled, with the fixed priority 7.
     */
    public ListenerHolder(androidx.fragment.app.C_2 owner) {
        this(false);
        this.priority = 7;
        this.owner = owner;
    }
}
