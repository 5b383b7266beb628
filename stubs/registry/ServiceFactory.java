// Stand-in for the Firebase components runtime ComponentFactory.
package registry;

import component.ContextHolder;

public interface ServiceFactory {
    Object createService(ContextHolder container);
}
