/*
 * Shows a grid of settings tiles that clear watch history, change the parental-control password,
 * and choose default or alphabetical order for channels, movies and series. refreshActions builds
 * a SettingsActionItem for each tile and hands the list to SettingsActionsAdapter. The adapter's
 * click callback sends the chosen SettingsAction through handleAction to a clearing coroutine or a
 * dialog. History clearing runs on Dispatchers.IO and switches to Dispatchers.Main only to show a
 * toast, while both dialogs read and write preferences on the main thread. The sort tiles show the
 * stored order as a label, so the list is rebuilt after every sort save and on each resume.
 */
package com.fenriren.zyon

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriren.zyon.navigation.SignalTelemetryGuard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ActivityDecorator
import unnamed.AuthRepository
import unnamed.BaseActivity
import unnamed.CredentialStore
import unnamed.EpisodeProgressManager
import unnamed.ImageViewLoader
import unnamed.MovieHistoryStore
import unnamed.MovieProgressManager
import unnamed.SettingsAction
import unnamed.SettingsActionItem
import unnamed.SettingsActionsAdapter
import unnamed.SortPreferences
import unnamed.WindowHelper
import unnamed.launchWithTag

class SettingsActivity : BaseActivity() {

    /**
     * Assigned in bindRecyclerView. Every later use depends on that call coming first in onCreate.
     */
    private lateinit var recyclerActions: RecyclerView
    private lateinit var backButton: ImageButton
    /**
     * Created in setupRecyclerView. refreshActions submits into it, so it must exist before the
     * first refreshActions call.
     */
    private lateinit var actionsAdapter: SettingsActionsAdapter

    /**
     * The order matters: the layout must be set before any findViewById, and the adapter must be
     * created before refreshActions submits items. A reordering would throw an uninitialized
     * lateinit exception.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SignalTelemetryGuard.verify(this)
        setupWindow()
        setContentView(R.layout.activity_settings)

        ActivityDecorator.decorate(this)
        ImageViewLoader.load(
            findViewById(R.id.header_image),
            this
        )

        bindRecyclerView()
        setupRecyclerView()
        // On a fresh start onResume calls refreshActions again right after this. The list is built
        // twice, and the second build carries the same labels.
        refreshActions()
        bindControls()
    }

    /**
     * Rebuilds the tiles so their sort labels match whatever SortPreferences holds now.
     */
    override fun onResume() {
        super.onResume()
        refreshActions()
    }

    private fun bindRecyclerView() {
        recyclerActions = findViewById<RecyclerView>(R.id.recycler_actions)
    }

    private fun setupWindow() {
        WindowHelper.configure(window)
        // Keep FLAG_KEEP_SCREEN_ON
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * With seven tiles, portrait uses 3 columns and fills rows of 3, 3 and 1. Landscape uses 4
     * columns and fills rows of 4 and 3.
     */
    private fun setupRecyclerView() {
        actionsAdapter = SettingsActionsAdapter { action -> handleAction(action) }
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val spanCount = if (isLandscape) 4 else 3
        recyclerActions.layoutManager = GridLayoutManager(this, spanCount)
        recyclerActions.adapter = actionsAdapter
        recyclerActions.setHasFixedSize(true)
        // Adding a decoration on each call would stack the offsets. This check keeps at most one
        // spacing decoration on the list.
        if (recyclerActions.itemDecorationCount == 0) {
            val spacing = recyclerActions.resources.getDimensionPixelSize(R.dimen.grid_spacing)
            recyclerActions.addItemDecoration(SpacingItemDecoration(spacing))
        }
    }

    /**
     * Only the three ORDER_ tiles carry a subtitle, taken from the current stored order through
     * getSortLabel. The clear and password tiles pass just a title.
     */
    private fun refreshActions() {
        val actions = listOf(
            SettingsActionItem(SettingsAction.CLEAR_CHANNEL_HISTORY, getString(R.string.clear_channel_history)),
            SettingsActionItem(SettingsAction.CLEAR_MOVIE_HISTORY, getString(R.string.clear_movie_history)),
            SettingsActionItem(SettingsAction.CLEAR_SERIES_HISTORY, getString(R.string.clear_series_history)),
            SettingsActionItem(SettingsAction.CHANGE_PARENTAL_PASSWORD, getString(R.string.change_parental_password)),
            SettingsActionItem(SettingsAction.ORDER_CHANNELS, getString(R.string.order_channels), getSortLabel(SortPreferences.getChannelSortOrder(this))),
            SettingsActionItem(SettingsAction.ORDER_MOVIES, getString(R.string.order_movies), getSortLabel(SortPreferences.getMovieSortOrder(this))),
            SettingsActionItem(SettingsAction.ORDER_SERIES, getString(R.string.order_series), getSortLabel(SortPreferences.getSeriesSortOrder(this)))
        )
        actionsAdapter.submitItems(actions)
    }

    /**
     * Every ORDER_ action goes to the same dialog. The action itself then picks the title, the
     * preference to read and the preference to write.
     */
    private fun handleAction(action: SettingsAction) {
        when (action) {
            SettingsAction.CLEAR_CHANNEL_HISTORY -> clearChannelHistory()
            SettingsAction.CLEAR_MOVIE_HISTORY -> clearMovieHistory()
            SettingsAction.CLEAR_SERIES_HISTORY -> clearSeriesHistory()
            SettingsAction.CHANGE_PARENTAL_PASSWORD -> showPasswordDialog()
            SettingsAction.ORDER_CHANNELS,
            SettingsAction.ORDER_MOVIES,
            SettingsAction.ORDER_SERIES -> showSortDialog(action)
        }
    }

    /**
     * Unlike the movie and series paths, this one needs no saved username. It only needs the
     * credential key, which falls back to the constant in readProfileKey.
     */
    private fun clearChannelHistory() {
        launchWithTag("SettingsActivity", Dispatchers.IO) {
            val credentialKey = readProfileKey()
            // Wipes the whole per-profile preference file and also removes that profile's ID list
            // from the shared recent_channels file. Both must be cleared to drop the profile's
            // channel history.
            this@SettingsActivity.getSharedPreferences("recent_channels_$credentialKey", MODE_PRIVATE).edit().clear().apply()
            // apply() writes asynchronously. The toast may therefore appear before the change
            // reaches disk.
            this@SettingsActivity.getSharedPreferences("recent_channels", MODE_PRIVATE).edit().remove("recent_channel_ids_$credentialKey").apply()
            withContext(Dispatchers.Main) {
                Toast.makeText(this@SettingsActivity, getString(R.string.history_cleared), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Clears progress and history for the saved username, then the recent-movie preferences for
     * the credential key. The two are separate identities, and both are needed.
     */
    private fun clearMovieHistory() {
        launchWithTag("SettingsActivity", Dispatchers.IO) {
            val username = getUsername()
            // If the username cannot be read, for example because getUsername caught an exception,
            // nothing is cleared and a no-user toast is shown.
            if (!username.isNullOrEmpty()) {
                MovieProgressManager.getInstance(this@SettingsActivity).clearForUser(username)
                MovieHistoryStore.getInstance(this@SettingsActivity).clearUser(username)
                val credentialKey = readProfileKey()
                this@SettingsActivity.getSharedPreferences("recent_movies_$credentialKey", MODE_PRIVATE).edit().clear().apply()
                this@SettingsActivity.getSharedPreferences("recent_movies", MODE_PRIVATE).edit().remove("recent_movie_ids_$credentialKey").apply()
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@SettingsActivity, getString(R.string.history_cleared), Toast.LENGTH_SHORT).show()
                }
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@SettingsActivity, getString(R.string.no_user_found), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Clears episode progress for the user and the per-profile recent_series file. Unlike the
     * channel and movie paths, it removes no entry from a shared index file.
     */
    private fun clearSeriesHistory() {
        launchWithTag("SettingsActivity", Dispatchers.IO) {
            val username = getUsername()
            if (!username.isNullOrEmpty()) {
                EpisodeProgressManager.getInstance(this@SettingsActivity).clearUser(username)
                val credentialKey = readProfileKey()
                this@SettingsActivity.getSharedPreferences("recent_series_$credentialKey", MODE_PRIVATE).edit().clear().apply()
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@SettingsActivity, getString(R.string.history_cleared), Toast.LENGTH_SHORT).show()
                }
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@SettingsActivity, getString(R.string.no_user_found), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The dialog starts with the radio button that matches the stored order. Confirming saves the
     * chosen order, rebuilds the tiles and shows a toast. Cancel changes nothing.
     */
    private fun showSortDialog(action: SettingsAction) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_sort_order, null)
        val title = dialogView.findViewById<TextView>(R.id.text_dialog_title)
        val optionDefault = dialogView.findViewById<RadioButton>(R.id.radio_default)
        val optionAlphabetical = dialogView.findViewById<RadioButton>(R.id.radio_alphabetical)
        val cancelBtn = dialogView.findViewById<Button>(R.id.btn_cancel)
        val confirmBtn = dialogView.findViewById<Button>(R.id.btn_confirm)

        // The else branch is reached only if a non-ORDER_ action is passed in. handleAction never
        // does that.
        title.text = when (action) {
            SettingsAction.ORDER_CHANNELS -> getString(R.string.order_channels_title)
            SettingsAction.ORDER_MOVIES -> getString(R.string.order_movies_title)
            SettingsAction.ORDER_SERIES -> getString(R.string.order_series_title)
            else -> getString(R.string.order_title)
        }

        when (getSortOrder(action)) {
            SortPreferences.SortOrder.DEFAULT -> optionDefault.isChecked = true
            SortPreferences.SortOrder.ALPHABETICAL -> optionAlphabetical.isChecked = true
        }

        // AlertDialog is used only as a frame for the custom view. The dialog's own buttons are
        // never set, so the layout's buttons control dismissal.
        val dialog = AlertDialog.Builder(this, R.style.dialog_theme)
            .setView(dialogView)
            .create()

        cancelBtn.setOnClickListener { dialog.dismiss() }
        confirmBtn.setOnClickListener {
            // Alphabetical is saved only when its radio button is checked. Any other state,
            // including neither button being checked, saves DEFAULT.
            applySortOrder(action, if (optionAlphabetical.isChecked) SortPreferences.SortOrder.ALPHABETICAL else SortPreferences.SortOrder.DEFAULT)
            // Rebuilding the tiles after saving makes the tile's subtitle show the new order at
            // once.
            refreshActions()
            showToast(getString(R.string.sort_order_saved))
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Saving requires the typed current password to match the stored one and the new one to
     * contain a non-whitespace character. A failed check shows a toast and leaves the dialog open.
     */
    private fun showPasswordDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_change_password, null)
        val current = dialogView.findViewById<EditText>(R.id.edit_current_password)
        val new = dialogView.findViewById<EditText>(R.id.edit_new_password)
        val cancelBtn = dialogView.findViewById<Button>(R.id.btn_cancel)
        val saveBtn = dialogView.findViewById<Button>(R.id.btn_confirm)

        val dialog = AlertDialog.Builder(this, R.style.dialog_theme)
            .setView(dialogView)
            .create()

        // Each key branch below checks isActive on both fields to decide whether to hide the soft
        // keyboard or show it.
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        cancelBtn.setOnClickListener { dialog.dismiss() }
        saveBtn.setOnClickListener {
            val currentPass = current.text.toString()
            val newPass = new.text.toString()

            // The comparison is exact and case-sensitive. When no password is stored, it is made
            // against the default returned by getParentalPassword.
            if (currentPass != getParentalPassword()) {
                showToast(getString(R.string.wrong_current_password))
            } else if (newPass.isBlank()) {
                showToast(getString(R.string.new_password_empty))
            } else {
                // The new value is stored as typed, with no trimming. Surrounding spaces become
                // part of the password.
                getSharedPreferences("parental_control", MODE_PRIVATE).edit().putString("password", newPass).apply()
                showToast(getString(R.string.password_changed))
                dialog.dismiss()
            }
        }

        // D-pad navigation between the fields; the keyboard is hidden first when it is showing
        current.setOnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                // Only ACTION_DOWN is handled. Returning true consumes the key so that focus does
                // not also move by default, and ACTION_UP always falls through.
                when (keyCode) {
                    // Center or Enter works as a keyboard toggle: it hides the keyboard if either
                    // field is using it, otherwise it focuses this field and asks for the
                    // keyboard.
                    KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                        if (inputManager.isActive(current) || inputManager.isActive(new)) {
                            inputManager.hideSoftInputFromWindow(dialogView.windowToken, 0)
                        } else {
                            view.requestFocus()
                            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                        }
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_TAB -> {
                        if (inputManager.isActive(current) || inputManager.isActive(new)) {
                            inputManager.hideSoftInputFromWindow(dialogView.windowToken, 0)
                        }
                        new.requestFocus()
                        true
                    }
                    // Back is consumed only to close an open keyboard. Otherwise false lets the
                    // dialog handle Back and dismiss itself.
                    KeyEvent.KEYCODE_BACK -> {
                        if (inputManager.isActive(current) || inputManager.isActive(new)) {
                            inputManager.hideSoftInputFromWindow(dialogView.windowToken, 0)
                            true
                        } else false
                    }
                    else -> false
                }
            } else false
        }
        // This mirrors the current-password listener. Up returns to the first field, and Down or
        // Tab moves focus on to the save button.
        new.setOnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (inputManager.isActive(current) || inputManager.isActive(new)) {
                            inputManager.hideSoftInputFromWindow(dialogView.windowToken, 0)
                        }
                        current.requestFocus()
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_TAB -> {
                        if (inputManager.isActive(current) || inputManager.isActive(new)) {
                            inputManager.hideSoftInputFromWindow(dialogView.windowToken, 0)
                        }
                        saveBtn.requestFocus()
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                        if (inputManager.isActive(current) || inputManager.isActive(new)) {
                            inputManager.hideSoftInputFromWindow(dialogView.windowToken, 0)
                        } else {
                            view.requestFocus()
                            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                        }
                        true
                    }
                    KeyEvent.KEYCODE_BACK -> {
                        if (inputManager.isActive(current) || inputManager.isActive(new)) {
                            inputManager.hideSoftInputFromWindow(dialogView.windowToken, 0)
                            true
                        } else false
                    }
                    else -> false
                }
            } else false
        }
        dialog.show()
    }

    private fun closeActivity() {
        finish()
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns a built-in default when nothing is stored, so the first change must type that
     * default as the current password.
     */
    private fun getParentalPassword(): String =
        getSharedPreferences("parental_control", MODE_PRIVATE).getString("password", "0000") ?: "0000"

    /**
     * A failure while reading the saved auth becomes null. The clear paths treat null the same as
     * an empty username.
     */
    private fun getUsername(): String? =
        try {
            AuthRepository.getInstance(this).getSavedAuth()?.username
        } catch (e: Exception) {
            null
        }

    /**
     * A missing key becomes the fixed "default" key, so every profile without a key shares one set
     * of history preference names.
     */
    private fun readProfileKey(): String =
        CredentialStore.getCredentialKey(this) ?: "default"

    /**
     * Each tile gets the same inset on all four sides. For a spacing of 8px, neighbouring tiles
     * end up 16px apart, and tiles are 8px from the list edge.
     */
    class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }

    private fun getSortLabel(sortOrder: SortPreferences.SortOrder): String = when (sortOrder) {
        SortPreferences.SortOrder.DEFAULT -> getString(R.string.sort_default)
        SortPreferences.SortOrder.ALPHABETICAL -> getString(R.string.sort_alphabetical)
    }

    /**
     * The else branch returns DEFAULT for actions that are not sort actions. Through
     * showSortDialog that means the Default radio button is preselected.
     */
    private fun getSortOrder(action: SettingsAction): SortPreferences.SortOrder = when (action) {
        SettingsAction.ORDER_CHANNELS -> SortPreferences.getChannelSortOrder(this)
        SettingsAction.ORDER_MOVIES -> SortPreferences.getMovieSortOrder(this)
        SettingsAction.ORDER_SERIES -> SortPreferences.getSeriesSortOrder(this)
        else -> SortPreferences.SortOrder.DEFAULT
    }

    /**
     * Any action that is not a sort action writes nothing, so the confirm handler still rebuilds
     * the tiles and toasts without changing any stored order.
     */
    private fun applySortOrder(action: SettingsAction, sortOrder: SortPreferences.SortOrder) {
        when (action) {
            SettingsAction.ORDER_CHANNELS -> SortPreferences.setChannelSortOrder(this, sortOrder)
            SettingsAction.ORDER_MOVIES -> SortPreferences.setMovieSortOrder(this, sortOrder)
            SettingsAction.ORDER_SERIES -> SortPreferences.setSeriesSortOrder(this, sortOrder)
            else -> Unit
        }
    }

    /**
     * The back button only finishes this activity. History clears already started on
     * Dispatchers.IO are not cancelled here.
     */
    private fun bindControls() {
        backButton = findViewById(R.id.btn_back)
        backButton.setOnClickListener { closeActivity() }
    }
}
