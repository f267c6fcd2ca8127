package unnamed;

import androidx.fragment.app.FragmentManager;

/** The fragment manager that a {@link FragmentHost} creates and owns. */
public final class HostFragmentManager extends FragmentManager {
    public HostFragmentManager(int unused) {
    }
}
