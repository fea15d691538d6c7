/*
 * Converts a ClassNotFoundException into a NoClassDefFoundError with the same message, and returns
 * it for the caller to throw.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.injector.javassist.runtime;

public class DotClass {
    public static NoClassDefFoundError fail(ClassNotFoundException e) {
        return new NoClassDefFoundError(e.getMessage());
    }
}
