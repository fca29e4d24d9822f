/*
 * Lets one SimplePool be shared by several threads: every acquire and release runs under one
 * private lock, and the pool keeps at most maxPoolSize released instances.
 */
package app.pool;

import androidx.core.util.Pools;

public class SynchronizedPool extends Pools.SimplePool {
   private final Object lock = new Object();

   public SynchronizedPool(int maxPoolSize) {
      super(maxPoolSize);
   }

   @Override
   public boolean release(Object instance) {
      synchronized (this.lock) {
         return super.release(instance);
      }
   }

   @Override
   public Object acquire() {
      synchronized (this.lock) {
         return super.acquire();
      }
   }
}
