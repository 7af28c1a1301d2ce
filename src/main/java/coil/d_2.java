/*
 * Lazily builds one of two caches for the e_2 builder, with kind choosing which. Kind 0 creates a
 * cache from the builder's context through CacheFactory. Every other kind returns the process-wide
 * coil.disk.i_2 stored in q.b and creates it on first use while holding a lock on q.a, so
 * concurrent callers share one instance. The size of that instance is derived once from free space
 * on the volume holding the app cache directory.
 */
package coil;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.StatFs;

import coil.util.q;

import dispatch.IoDispatcher;
import dispatch.SchedulerDispatcher;

import java.io.File;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.u0_2;

import app.memory.CacheFactory;

import paths.PathUtils;

import storage.CallStateSink;
import storage.FieldFocusCallback;
import storage.Interceptor2;

public final class d_2 implements Function0 {

    public final int a;
    public final e_2 b;

    /**
     * e_2.a passes kind 0 for its c holder and kind 1 for its d holder.
     */
    public d_2(e_2 builder, int kind) {
        this.a = kind;
        this.b = builder;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default: {
                e_2 builder = this.b;
                q lock = q.a;
                Context context = builder.a;
                coil.disk.i_2 diskCache;
                // After q.b is set, later calls return it directly, and the builder context only
                // matters on the first creation.
                synchronized (lock) {
                    diskCache = q.b;
                    if (diskCache == null) {
                        CallStateSink fileSystem = Interceptor2.DEFAULT;
                        SchedulerDispatcher defaultDispatcher = u0_2.a;
                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                        Bitmap.Config[] configs = coil.util.k_2.a;
                        File cacheDir = context.getCacheDir();
                        if (cacheDir == null) {
                            throw new IllegalStateException("cacheDir == null");
                        }
                        // mkdirs makes sure the cache directory exists before image_cache is
                        // resolved under it.
                        cacheDir.mkdirs();
                        File imageCacheDir = PathUtils.resolve(cacheDir, "image_cache");
                        String separator = FieldFocusCallback.SEPARATOR;
                        FieldFocusCallback directory = org.slf4j.helpers.f_2.i(imageCacheDir);

                        long maxSize;
                        if (0.02 > 0.0) {
                            // This 10 MB value is kept when creating the directory or reading
                            // StatFs throws, because the catch leaves it unchanged.
                            maxSize = 10485760L;
                            try {
                                File directoryFile = directory.toFile();
                                directoryFile.mkdir();
                                String absolutePath = directoryFile.getAbsolutePath();
                                StatFs statFs = new StatFs(absolutePath);
                                // 2% of the volume, kept between 10 MB and 250 MB
                                maxSize = kotlin.ranges.f_2.f((long) (0.02 * statFs.getBlockCountLong()
                                        * statFs.getBlockSizeLong()), 10485760L, 262144000L);
                            } catch (Exception exception) {}
                        } else {
                            maxSize = 0L;
                        }

                        // One statement both stores the new instance in the shared q.b and returns
                        // it to this caller.
                        diskCache = q.b = new coil.disk.i_2(maxSize, ioDispatcher, fileSystem, directory);
                    }
                }
                return diskCache;
            }
            case 0:
        }
        // Kind 0 leaves the switch without a case body, so it reaches this line and gets a fresh
        // cache each time invoke runs.
        return new CacheFactory(this.b.a).createCache();
    }
}
