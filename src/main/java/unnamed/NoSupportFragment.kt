package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenriren.zyon.R

/** Shown over the movie player when the device cannot play the video's format. */
class NoSupportFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_no_support, container, false)

    companion object {
        fun newInstance() = NoSupportFragment()
    }
}
