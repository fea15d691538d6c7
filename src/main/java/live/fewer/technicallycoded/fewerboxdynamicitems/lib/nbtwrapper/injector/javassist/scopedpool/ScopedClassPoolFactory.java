package live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.injector.javassist.scopedpool;

import live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.injector.javassist.ClassPool;

/**
 * Interface used by ScopedClassPoolRepository to create new instances of a given ScopedClassPool.
 */
public interface ScopedClassPoolFactory {

    /**
     * Create a new instance of ScopedClassPool.
     * @param classLoader the classloader that will be used by the scoped classpool.
     * @param src the classpool that will be used to build a scope.
     * @param repository the repository that will be used by the scoped classpool
     * @return a new instance of a scoped classpool.
     */
    ScopedClassPool create(ClassLoader classLoader, ClassPool src, ScopedClassPoolRepository repository);
    
    /**
     * Create a new instance of ScopedClassPool.
     * @param src the classpool that will be used to build a scope.
     * @param repository the repository that will be used by the scoped classpool
     * @return a new instance of a scoped classpool.
     */
    ScopedClassPool create(ClassPool src, ScopedClassPoolRepository repository);
}
