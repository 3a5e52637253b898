/*
 * Hosts the app's main screen. Users who are not logged in, or who have no stored phone, are sent
 * to the login screen. Otherwise it sets fragment strict mode and wires a bottom navigation bar to
 * a NavController that uses a custom navigator, and it offers a subscription dialog to non-premium
 * users. Two navigation views are kept in step: the bound bar's selection listener copies the
 * chosen item into the BottomNavigationView, which setupWithNavController turns into navigation,
 * while selectedTemp tracks which icon is drawn filled. Back presses are handled here as a
 * double-press exit.
 */
package ir.talrolor.ostaadapp.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.WrongFragmentContainerViolation
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity

import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.login.NewLoginActivity
import ir.talrolor.ostaadapp.activities.payment.CafeBazaarPurchaseActivity
import ir.talrolor.ostaadapp.activities.payment.DirectPaymentActivity
import ir.talrolor.ostaadapp.activities.payment.GeneralPaymentActivity
import ir.talrolor.ostaadapp.databinding.ActivityMainBinding
import ir.talrolor.ostaadapp.fragments.home.HomeFragment
import ir.talrolor.ostaadapp.fragments.profile.ProfileFragment
import ir.talrolor.ostaadapp.utils.Constants
import ir.talrolor.ostaadapp.utils.KeepStateNavigator
import ir.talrolor.ostaadapp.utils.Utilities

class MainActivity : FullAppCompatActivity() {
    companion object {
        /**
         * Set to each instance at the start of onCreate, so it points to the most recently created
         * activity, even one that then redirects to login.
         */
        lateinit var mainActivity: MainActivity
        @JvmField
        var isPremium: Boolean = false
    }

    private lateinit var navController: NavController
    /**
     * Time in milliseconds of the previous back press; with the initial 0, the first press only
     * shows the exit hint.
     */
    var lastPressed: Long = 0

    private val appPreference = MyApplication.appPreference
    private lateinit var binding: ActivityMainBinding
    /**
     * Id of the item whose icon is currently drawn filled; it starts at home to match the initial
     * selection.
     */
    var selectedTemp = R.id.navigation_home
    lateinit var accountFragment: ProfileFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity = this
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utilities.setToolbar(this, getString(R.string.app_name))
        // The return stops the rest of onCreate for a finishing activity, so navController stays
        // uninitialized in that case.
        if (!appPreference.isLoggedIn()
            || appPreference.getUserPhone().isNullOrBlank()) {
            startActivity(Intent(getCurrentContext(), NewLoginActivity::class.java))
            finish()
            return
        }
        // penaltyDeath makes any detected violation fatal; the only exemption is
        // WrongFragmentContainerViolation raised for HomeFragment.
        supportFragmentManager.setStrictModePolicy(
            FragmentStrictMode.Policy
                .Builder()
                .penaltyDeath()
                .penaltyLog()
                .detectFragmentReuse()
                .detectTargetFragmentUsage()
                .detectWrongFragmentContainer()
                .detectSetUserVisibleHint()
                .allowViolation(
                    HomeFragment::class.java,
                    WrongFragmentContainerViolation::class.java
                )
                .build()
        )

        val navView: BottomNavigationView = findViewById(R.id.navigation_view)
        binding.navView.setItemSelected(R.id.navigation_home,true)

        navController = findNavController(R.id.nav_host_fragment_activity_main)
        val host: Fragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main)!!
        val navigator =
            KeepStateNavigator(this, host.childFragmentManager, R.id.nav_host_fragment_activity_main)
        // The navigator is registered before setGraph so that it is available when the graph is
        // inflated.
        navController.navigatorProvider.addNavigator(navigator)
        navController.setGraph(R.navigation.mobile_navigation)
        (navController as NavHostController).enableOnBackPressed(false)
        binding.navView.setOnItemSelectedListener { itemid ->
            navView.selectedItemId=itemid
            val icon =binding.navView.findViewById<View>(itemid).findViewById<ImageView>(R.id.cnb_item_icon)

            // Reset the previously selected item's icon to its outline form
            if (selectedTemp>0){
                val previousIcon=binding.navView.findViewById<View>(selectedTemp).findViewById<ImageView>(R.id.cnb_item_icon)
                changeIcon(previousIcon,selectedTemp,false)
            }
            selectedTemp=itemid
            changeIcon(icon,itemid,true)

        }
         navView.setupWithNavController(navController)
        Utilities.bottomNavigationFont(this, binding.navView)
        isPremium = appPreference.isActive()
        // Shown only to non-premium users while timing_hide is true, which is its default; the
        // neutral button stores false, so the dialog does not appear again.
        if (!isPremium) if (appPreference.getBoolean("timing_hide", true)) {
            val dDialog = AlertDialog.Builder(this)
            val dView = layoutInflater.inflate(R.layout.dialog_image_text, null)
            val icon = dView.findViewById<ImageView>(R.id.dialog_icon)
            val title = dView.findViewById<TextView>(R.id.dialog_title)
            val message = dView.findViewById<TextView>(R.id.dialog_message)
            icon.setImageResource(R.drawable.ic_timing)
            title.text = "استاد اپ بی نهایت"
            message.text = "برای دسترسی به محتوای تمامی دوره ها لطفا نسبت به خرید اشتراک اقدام کنید."
            dDialog.setView(dView)
            dDialog.setNeutralButton("دیگه نپرس") { v, i ->
                appPreference.setBoolean("timing_hide", false)
            }
            dDialog.setNegativeButton("الان نه!", null)
            dDialog.setPositiveButton("فعالسازی اشتراک") { d, i ->

                if (Constants.CURRENT_PAYMENT == "general") {
                    startActivity(Intent(getCurrentContext(), GeneralPaymentActivity::class.java))

                } else if (Constants.CURRENT_PAYMENT == "cafebazaar") {
                    startActivity(Intent(getCurrentContext(), CafeBazaarPurchaseActivity::class.java))

                }else if (Constants.CURRENT_PAYMENT == "mobinnet"|| Constants.CURRENT_PAYMENT == "mobinnet" ) {
                    startActivity(Intent(getCurrentContext(), DirectPaymentActivity::class.java))


                }else{
                    startActivity(Intent(getCurrentContext(), GeneralPaymentActivity::class.java))
                }

            }
            dDialog.show()
        }
    }
    /**
     * Draws the filled drawable when toggle is true and the outline one otherwise; an id outside
     * these four leaves the icon unchanged.
     */
    fun changeIcon(icon:ImageView,id:Int,toggle:Boolean){
        when(id){
            R.id.navigation_my_courses-> icon.setImageResource(if(toggle)R.drawable.ic_library_filled else R.drawable.ic_library)
            R.id.navigation_schedules-> icon.setImageResource(if(toggle)R.drawable.ic_schedules_filled else R.drawable.ic_schedules)
            R.id.navigation_profile-> icon.setImageResource(if(toggle)R.drawable.ic_profile_filled else R.drawable.ic_profile)
            R.id.navigation_home-> icon.setImageResource(if(toggle)R.drawable.ic_home_filled else R.drawable.ic_home)
        }
    }
    /**
     * Selects the my-courses item in both navigation views and sets its filled icon directly.
     */
    fun refreshMycourse() {
        binding.navigationView.selectedItemId=R.id.navigation_my_courses
        binding.navView.setItemSelected(R.id.navigation_my_courses)
        val icon =binding.navView.findViewById<View>(R.id.navigation_my_courses).findViewById<ImageView>(R.id.cnb_item_icon)
        changeIcon(icon,R.id.navigation_my_courses,true)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return super.onCreateOptionsMenu(menu)
    }
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Example: a press at 10000 ms sets lastPressed; another at 11500 ms falls inside the 2000
        // ms window and exits, while one at 12500 ms only shows the hint again. Because
        // lastPressed is updated on every press, each hint restarts the window.
        if (lastPressed + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
        } else
            Toast.makeText(getCurrentContext(), "برای خروج یکبار دیگر کلید بازگشت را فشار دهید!", Toast.LENGTH_SHORT).show()
        lastPressed = System.currentTimeMillis()
    }

}
