package linker

import android.os.Build
import com.getkeepsafe.relinker.ReLinker

/**
 * ReLinker's system library loader, which the library keeps package-private: ConversationBridge's
 * default kind (ReLinker's instance) holds one. It loads through System and maps "name" to
 * "libname.so", leaving a name that is already mapped as it is.
 */
class LibraryLoader : ReLinker.LibraryLoader {
    override fun loadLibrary(libraryName: String) = System.loadLibrary(libraryName)

    override fun loadPath(libraryPath: String) = System.load(libraryPath)

    override fun mapLibraryName(libraryName: String): String =
        if (libraryName.startsWith("lib") && libraryName.endsWith(".so")) libraryName else System.mapLibraryName(libraryName)

    override fun unmapLibraryName(mappedLibraryName: String): String =
        mappedLibraryName.substring(3, mappedLibraryName.length - 3)

    override fun supportedAbis(): Array<String> = Build.SUPPORTED_ABIS
}
