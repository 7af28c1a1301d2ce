package app.account

import androidx.startup.AppInitializer
import org.robolectric.RuntimeEnvironment.getApplication
import com.selsaren.lib.user.UserInfo
import com.selsaren.lib.util.UtilsInitializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserAccountStoreTest {
    @Test
    fun sessionAndFavoritesOutliveTheStore() {
        AppInitializer.getInstance(getApplication()).initializeComponent(UtilsInitializer::class.java)
        UserAccountStore("test").run {
            updateUserInfo(UserInfo("r1", "verified", "42"))
            setFavorites(arrayListOf("7", "9"))
        }
        val store = UserAccountStore("test")
        assertEquals(true, store.loggedInFlow.value)
        assertEquals("verified", store.userInfoFlow.value?.status)
        assertEquals(listOf("7", "9"), store.favoriteList.value)
        store.clearSession()
        assertEquals(false, UserAccountStore("test").loggedInFlow.value)
    }
}
