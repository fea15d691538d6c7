package live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.injector.javassist.tools.reflect;

import live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.injector.javassist.CannotCompileException;

/**
 * <code>CannotReflectException</code> is thrown if the reflection library
 * cannot intercept method invocation on an object.
 */
public class CannotReflectException extends CannotCompileException {
    /**
     * Fixed serial version, kept stable while the class's serialized form is unchanged.
     */
    private static final long serialVersionUID = 1L;

    public CannotReflectException(String msg) { super(msg); }
}
