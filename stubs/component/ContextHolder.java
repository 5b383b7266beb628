// Stand-in for the Firebase components runtime ComponentContainer.
package component;

import java.util.Collections;
import java.util.Set;

import registry.ComponentSpec;
import registry.QualifiedKey;
import registry.ServiceRegistry;

public class ContextHolder {
    public ContextHolder(ComponentSpec spec, ServiceRegistry registry) {}

    /**
     * Always null here; the real container returns the registered instance.
     */
    public Object get(Class type) { return null; }
    public Set getAll(Class type) { return Collections.emptySet(); }
    public Object getProvider(Class type) { return null; }
    public Object getQualified(QualifiedKey key) { return null; }
}
