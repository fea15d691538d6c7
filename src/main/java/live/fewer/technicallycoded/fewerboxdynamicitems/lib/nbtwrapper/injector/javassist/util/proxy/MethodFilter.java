package live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.injector.javassist.util.proxy;

import java.lang.reflect.Method;

/**
 * A custom filter of methods being invoked on a proxy instance.
 */
public interface MethodFilter {
    /**
     * Returns true if the given method must be handled
     * by a user-provided method handler.
     *
     * @param m             a method being invoked on the proxy object.
     * @return              <code>true</code> if this method must be handled,
     *                      otherwise, <code>false</code>.
     */
    boolean isHandled(Method m);
}
