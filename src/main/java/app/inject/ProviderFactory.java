/*
 * Defers building a value until get() is called: kind 0 makes a PreferenceStore from a Context and
 * a name, and every other kind asks a ComponentSpec's factory for its service, through a
 * ContextHolder over that spec and the registry.
 */
package app.inject;

import android.content.Context;

import component.ContextHolder;

import deferred.ValueProvider;

import registry.ComponentSpec;
import registry.ServiceRegistry;

public final class ProviderFactory implements ValueProvider {
    public final int kind;
    public final Object owner;
    public final Object source;

    public ProviderFactory(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.source = obj2;
    }

    /**
     * Nothing is cached here, so each call builds a new object.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.owner;
                String str = (String) this.source;
                return new PreferenceStore(context, str);
            default:
                ServiceRegistry serviceRegistry = (ServiceRegistry) this.owner;
                ComponentSpec componentSpec = (ComponentSpec) this.source;
                return componentSpec.factory.createService(new ContextHolder(componentSpec, serviceRegistry));
        }
    }
}
