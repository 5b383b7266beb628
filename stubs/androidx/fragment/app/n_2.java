// Stands in for androidx.fragment.app.Fragment under its shrunk name (n_2): the real callbacks call
// the shrunk overrides, and each shrunk member hands on to the real one.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class n_2 extends Fragment {

    /** onCreateView(inflater, container, savedInstanceState). */
    public View w(LayoutInflater inflater, ViewGroup container) { return null; }

    /** onViewCreated(view, savedInstanceState). */
    public void F(View view) { }

    /** requireContext(). */
    public final Context J() { return requireContext(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return w(inflater, container); }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) { F(view); }
}
