package unnamed

import android.os.Bundle
import com.fenriren.zyon.services.PanelService

/** Base of the live TV screen. */
abstract class LiveActivityBase : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parental filter (NativeFilters) reads the panel kept in memory; this reads it in.
        PanelService.getActivePanel(this)
    }
}
