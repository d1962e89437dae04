/*
 * Base for the app's Robolectric tests. Before each test it starts a StandInServer, loads its Koin
 * module and routes Glide's image loads to it. launch builds MainActivity through an
 * ActivityController, and the helpers act on views while waitUntil advances the main looper.
 * activity and every view helper need launch first; stopAll tears down the activity, the server
 * and Koin after each test.
 */
package org.mimedex.monitoramento.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.mimedex.monitoramento.app.base.MainActivity
import org.mimedex.monitoramento.app.common.data.local.CommonLocalDataSource
import org.mimedex.monitoramento.app.common.domain.model.AuthModel
import org.mimedex.monitoramento.app.common.extensions.isDialogOpen
import org.mimedex.monitoramento.app.common.utils.view_state.ViewState
import org.mimedex.monitoramento.app.feature.authentication.presentation.login.LoginFragment
import org.mimedex.monitoramento.app.feature.authentication.presentation.login.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.mimedex.monitoramento.app.standin.StandInServer
import org.mimedex.monitoramento.app.standin.koinModule
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Starts the app as Android does, against the stand-in server, and drives it through its views.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
abstract class AppTestBase {

    protected lateinit var server: StandInServer
    /**
     * Null until launch; reading activity before then throws a NullPointerException.
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * Read through the controller each time, so after recreate it returns the rebuilt activity.
     */
    protected val activity: MainActivity get() = controller!!.get()

    @Before
    fun startServer() {
        // A process-wide flag of the app; each test starts as a new process would.
        isDialogOpen = false
        server = StandInServer().start()
        loadKoinModules(server.koinModule())
        imagesFromTheStandIn()
    }

    /**
     * Marker icons are images the app loads with Glide from the server's mobile/imagem, outside
     * its OkHttpClient: Glide's requests go to the stand-in too, whatever their host.
     */
    private fun imagesFromTheStandIn() {
        val target = server.baseUrl.toHttpUrl()
        // replace drops every registered GlideUrl to InputStream loader, Glide's own network
        // loader included, so no image load goes to another host.
        Glide.get(RuntimeEnvironment.getApplication()).registry.replace(
            GlideUrl::class.java, InputStream::class.java,
            object : ModelLoaderFactory<GlideUrl, InputStream> {
                override fun build(factory: MultiModelLoaderFactory) = object : ModelLoader<GlideUrl, InputStream> {
                    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {
                        // Only scheme, host and port are swapped: a URL on any https host keeps
                        // its path and query and is sent to the server's address.
                        val url = model.toStringUrl().toHttpUrl().newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
                        // The source key is still the original model, so Glide caches by the app's
                        // URL; 2_500 is the fetch timeout in milliseconds.
                        return ModelLoader.LoadData(model, HttpUrlFetcher(GlideUrl(url.toString()), 2_500))
                    }

                    override fun handles(model: GlideUrl) = true
                }

                override fun teardown() {}
            }
        )
    }

    @After
    fun stopAll() {
        // Skipped when the test never launched; the calls follow the lifecycle order.
        controller?.pause()?.stop()?.destroy()
        server.shutdown()
        // Clears Koin's global context, so no module or instance leaks into the next test.
        stopKoin()
    }

    /** A tap on one of home's bottom navigation items. */
    protected fun selectTab(item: Int) {
        // idle runs one 10 ms looper step so the click's navigation is processed; network results
        // need waitUntil.
        activity.findViewById<View>(item).performClick()
        idle()
    }

    /** The map stand-in that the screen's SupportMapFragment [id] hands to the app. */
    protected fun Fragment.googleMap(id: Int): GoogleMap {
        var map: GoogleMap? = null
        (childFragmentManager.findFragmentById(id) as SupportMapFragment).getMapAsync { map = it }
        // getMapAsync answers through the main looper, so the callback runs only while waitUntil
        // advances it.
        waitUntil("the map") { map != null }
        return map!!
    }

    /** The activity rebuilt from its saved state, as a rotation does. */
    protected fun recreate() {
        // Views found before this call belong to the destroyed activity; look them up again
        // afterwards.
        controller!!.recreate()
        idle()
    }

    /** The app paused and resumed, as a system dialog or a trip to another app does. */
    protected fun pauseAndResume() {
        // No idle and no stop: onStop never runs, and callers must wait for any effect of onResume
        // themselves.
        controller!!.pause().resume()
    }

    /** What a pull gesture ends with: the layout calls its refresh listener, which it keeps private. */
    protected fun SwipeRefreshLayout.pull() {
        // Depends on SwipeRefreshLayout keeping a field named mListener; getDeclaredField throws
        // NoSuchFieldException otherwise.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // Set first so the layout is already refreshing when the listener runs, as it is after a
        // real pull; with no listener set, the cast below throws.
        isRefreshing = true
        (listener.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    protected fun launch(): MainActivity {
        // Any earlier activity is torn down first, so a second launch in one test starts as the
        // launcher would.
        controller?.pause()?.stop()?.destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    /** Lets the main looper and the clock run until condition holds; the network runs on its own threads. */
    protected fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        // The deadline is wall-clock time: with the default, a condition that never holds fails
        // after about 15 real seconds, however far the looper clock has moved.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Advances the main looper's clock by 10 ms and runs every task due in that span, so
            // delayed posts progress too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            check(System.currentTimeMillis() < end) {
                "timed out waiting for $what; requests: ${server.requests.map { it.path }}; screen: ${controller?.let { screenTexts() }}"
            }
            // The real sleep is what gives those other threads time between looper steps.
            Thread.sleep(10)
        }
    }

    /**
     * The condition holds at once, so idle is exactly one 10 ms looper step with no sleep.
     */
    protected fun idle() = waitUntil("idle", condition = { true })

    protected val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.baseContainer) as NavHostFragment

    protected fun destination(): Int? = navHost.navController.currentDestination?.id

    protected fun waitForDestination(id: Int) =
        waitUntil(activity.resources.getResourceEntryName(id)) { destination() == id }

    /** The shown fragment of that class anywhere under the nav host, with its view. */
    protected inline fun <reified T : Fragment> fragment(): T = fragments(navHost.childFragmentManager)
        .filterIsInstance<T>().first { it.view != null && it.isVisible }

    /**
     * Depth-first, each fragment before its children, hidden ones included; fragment() keeps the
     * first of type T that has a view and is visible, and throws NoSuchElementException when there
     * is none.
     */
    protected fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    protected inline fun <reified T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

    /** The open dialog shown under the app's dialog tag, if any. */
    protected fun dialog(): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag("Base Dialog") as? DialogFragment

    protected fun waitForDialog(): View {
        waitUntil("a dialog") { dialog()?.view != null }
        return dialog()!!.requireView()
    }

    /**
     * Depth-first in child order. A subtree that is not shown contributes nothing, and blank texts
     * are dropped. Example: a shown layout holding a TextView with A and a hidden one with B gives
     * [A].
     */
    protected fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        root is TextView && root.text.isNotBlank() -> listOf(root.text.toString())
        else -> emptyList()
    }

    protected fun screenTexts(): List<String> = texts(activity.window.decorView)

    protected fun EditText.typeAndDone(text: String) {
        setText(text)
        // Runs the field's editor action listener as the keyboard's Done key would.
        onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    protected fun RecyclerView.clickItem(position: Int) {
        // Waits until the row is bound; a position that is never laid out makes the wait time out.
        waitUntil("row $position") { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    protected fun RecyclerView.rowTexts(): List<List<String>> =
        (0 until childCount).map { texts(getChildAt(it)) }

    /**
     * Types into the login fields and waits for the login screen to have checked them, as it does
     * while a user types, before login is pressed.
     */
    protected fun typeCredentials(login: String, password: String) {
        activity.findViewById<EditText>(R.id.loginEditText).setText(login)
        activity.findViewById<EditText>(R.id.passwordEditText).setText(password)
        val viewModel = fragment<LoginFragment>().getViewModel<LoginViewModel>()
        // A field counts as checked when its state holds the typed text or, for blank text, an
        // error. Example: login gestor waits for data gestor, and an empty password waits for an
        // error.
        fun checked(state: ViewState<String>?, text: String) = state?.data == text || (text.isBlank() && state?.error != null)
        waitUntil("the login fields to be checked") {
            checked(viewModel.loginLiveData.value, login) && checked(viewModel.passwordLiveData.value, password)
        }
    }

    /** Logs in through the login screen and waits for home. */
    protected fun loginAs(login: String, password: String) {
        launch()
        waitForDestination(R.id.loginFragment)
        typeCredentials(login, password)
        activity.findViewById<View>(R.id.loginButton).performClick()
        waitForDestination(R.id.homeFragment)
    }

    protected fun View.shown() = isShown && isVisible

    /** Stores a session as a login would, through the app's own local data source. */
    protected fun storeSession(token: String, showPolicyAndTerms: Boolean = false) = runBlocking {
        // collect runs the save to completion inside runBlocking, so the session is stored before
        // the call returns.
        GlobalContext.get().get<CommonLocalDataSource>().saveAuthModelLocally(
            AuthModel(
                tempLinkPermission = false, customerUser = false, commandPermission = false, basePermission = false,
                appMessageList = emptyList(), error = false, message = "", loggedUser = "Stored", alertPermission = false,
                token = token, logged = true, showPolicyAndTerms = showPolicyAndTerms, policyAndTerms = emptyList(),
                logoBase64 = ""
            )
        ).collect()
    }

    /** The stored session, read through the app's own local data source; null when there is none. */
    protected fun storedSession(): AuthModel? = runBlocking {
        var model: AuthModel? = null
        // Keeps the last value emitted; if the flow emits none, model stays null.
        GlobalContext.get().get<CommonLocalDataSource>().getLocalAuthModel().collect { model = it }
        model
    }

    protected fun string(id: Int, vararg args: Any): String = activity.getString(id, *args)
}
