/*
 * Builds the launcher: a top bar with an overflow menu, a list of picked games and a button that
 * opens the system document picker. A picked document adds its last path segment to a game list
 * held in Compose state. Each row toggles the name in a separate favourites list, or removes the
 * game through a snackbar action. Menu items close the menu, then open the app's system settings
 * page or a fixed web page, or show the installed version name in a snackbar. Texts and icons come
 * from the receiver of with.
 */
package net.midaza.butterscotch.android.screens

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import kotlinx.coroutines.launch

// Its composable lambdas all capture, so no second ComposableSingletons$LauncherScreenKt is made
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LauncherScreen() = with(`ComposableSingletons$LauncherScreenKt`) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Games are plain names with no duplicate check, so picking the same document twice lists it
    // twice, and both rows share one favourite state.
    val games = remember { mutableStateListOf<String>() }
    val favorites = remember { mutableStateListOf<String>() }
    val menuOpen = remember { mutableStateOf(false) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.lastPathSegment?.let { games += it }
    }
    // Wraps a menu action so the menu closes before the action runs, even when the action starts
    // another screen.
    fun closing(action: () -> Unit): () -> Unit = { menuOpen.value = false; action() }

    Scaffold(
        topBar = {
            TopAppBar(titleText, actions = {
                IconButton({ menuOpen.value = true }, content = moreOptionsIcon)
                DropdownMenu(menuOpen.value, { menuOpen.value = false }) {
                    DropdownMenuItem(settingsText, closing {
                        // The "package:" URI opens the system details page for this app's own
                        // package.
                        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName)))
                    }, leadingIcon = settingsIcon)
                    DropdownMenuItem(discordText, closing { uriHandler.openUri("https://discord.gg/loritta") }, leadingIcon = discordIcon)
                    DropdownMenuItem(lorittaText, closing { uriHandler.openUri("https://loritta.website/") }, leadingIcon = lorittaIcon)
                    DropdownMenuItem(sparklyPowerText, closing { uriHandler.openUri("https://sparklypower.net/") }, leadingIcon = sparklyPowerIcon)
                    DropdownMenuItem(aboutText, closing {
                        // The version name is read at tap time from the installed package, not
                        // stored.
                        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                        // showSnackbar suspends until the snackbar goes away, so it runs in the
                        // remembered scope rather than blocking the click.
                        scope.launch { snackbarHostState.showSnackbar("Butterscotch $version") }
                    }, leadingIcon = aboutIcon)
                }
            })
        },
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = snackbar) },
        floatingActionButton = {
            ExtendedFloatingActionButton(addGameText, addGameIcon, { picker.launch(arrayOf("*/*")) })
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            items(games) { game ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(game, Modifier.weight(1f))
                    // Favourite state is looked up by name on each recomposition, so toggling the
                    // favourites list swaps the icon.
                    val favorite = game in favorites
                    IconButton({ if (favorite) favorites -= game else favorites += game },
                        content = if (favorite) unfavoriteIcon else favoriteIcon)
                    IconButton({
                        scope.launch {
                            // Only a tap on "Remove" returns ActionPerformed, and a dismissed or
                            // timed-out snackbar leaves the list as it was, and -= drops the first
                            // entry equal to the name.
                            if (snackbarHostState.showSnackbar(game, "Remove") == SnackbarResult.ActionPerformed) games -= game
                        }
                    }, content = gameSettingsIcon)
                }
            }
        }
    }
}
