/*
 * Declares an empty public class that has no fields or behaviour of its own.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.injector.javassist.runtime;

public class Inner {}
