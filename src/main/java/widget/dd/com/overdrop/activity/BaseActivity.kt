package widget.dd.com.overdrop.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import widget.dd.com.overdrop.billing.BillingManager
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.location.GeocoderRepository

/**
 * Base of the app's screens: fills the subclass's @Inject fields, then calls its content hook.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFields()
        onCreateContent(savedInstanceState)
    }

    protected open fun onCreateContent(savedInstanceState: Bundle?) {
    }

    private fun injectFields() {
        var type: Class<*>? = javaClass
        while (type != null && type != BaseActivity::class.java) {
            for (field in type.declaredFields) {
                if (!field.isAnnotationPresent(Inject::class.java)) continue
                field.isAccessible = true
                field.set(this, provide(field.type))
            }
            type = type.superclass
        }
    }

    private fun provide(type: Class<*>): Any = when (type) {
        BillingManager::class.java -> BillingManager(this)
        AppLocationManager::class.java -> AppLocationManager(this)
        GeocoderRepository::class.java -> GeocoderRepository(this)
        else -> error("Nothing provides ${type.name}")
    }
}
