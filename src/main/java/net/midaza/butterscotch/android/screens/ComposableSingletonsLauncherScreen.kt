/*
 * Holds ready-made composable lambdas for the launcher screen: title and menu labels, their icons,
 * a snackbar renderer, and the add-game, favorite and game-settings icons. Each is built once as a
 * field of the object, so callers pass the same lambda instance into slot parameters on every
 * recomposition. Text and icon fields come in pairs for one menu entry. The snackbar lambda wraps
 * each SnackbarData in a swipe-to-dismiss box and draws a small frame animation beside the
 * message.
 */
package net.midaza.butterscotch.android.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.midaza.butterscotch.android.R
import net.midaza.butterscotch.android.components.FrameAnimationImage

internal object `ComposableSingletons$LauncherScreenKt` {
    internal val titleText: @Composable () -> Unit = {
        Text("Butterscotch")
    }

    /**
     * The content description makes this icon-only button readable by screen readers, and its
     * fixed black tint ignores the theme.
     */
    internal val moreOptionsIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.MoreVert, "More options", tint = Color.Black)
    }

    internal val settingsText: @Composable () -> Unit = {
        Text("Settings")
    }

    /**
     * A null description marks the icon as decorative, since the Settings label beside it already
     * names the entry.
     */
    internal val settingsIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Settings, null)
    }

    internal val discordText: @Composable () -> Unit = {
        Text("Discord Community")
    }

    /**
     * A drawable resource sets its own intrinsic size, so the explicit 24dp keeps it level with
     * the vector icons in the menu.
     */
    internal val discordIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.discord), null, Modifier.size(24.dp))
    }

    internal val lorittaText: @Composable () -> Unit = {
        Text("Loritta")
    }

    internal val lorittaIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Star, null, Modifier.size(24.dp))
    }

    internal val sparklyPowerText: @Composable () -> Unit = {
        Text("SparklyPower")
    }

    internal val sparklyPowerIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.pickaxe), null, Modifier.size(24.dp))
    }

    internal val aboutText: @Composable () -> Unit = {
        Text("About")
    }

    internal val aboutIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Info, null)
    }

    // Empty background shown behind a snackbar while it is being swiped away
    internal val swipeBackground: @Composable RowScope.() -> Unit = {}

    internal val snackbar: @Composable (SnackbarData) -> Unit = { data ->
        // Keyed by the snackbar so each one keeps its own swipe state
        key(data) {
            // Created inside key(data), so a new snackbar starts unswiped rather than inheriting
            // the previous one's offset.
            val dismissState = rememberSwipeToDismissBoxState()
            SwipeToDismissBox(
                state = dismissState,
                backgroundContent = swipeBackground,
                onDismiss = { data.dismiss() },
            ) {
                Snackbar(
                    modifier = Modifier.padding(12.dp),
                    action = actionLabel@{
                        // The action slot is always supplied. For a message shown without a label,
                        // such as showSnackbar("Saved"), it returns early and draws no button.
                        val actionLabel = data.visuals.actionLabel
                        if (actionLabel == null) {
                            return@actionLabel
                        }
                        // Tapping ends the showSnackbar call with an ActionPerformed result
                        // instead of Dismissed.
                        TextButton(onClick = { data.performAction() }) {
                            Text(actionLabel)
                        }
                    },
                    containerColor = Color(0xFF2B2B2B),
                    contentColor = Color.White,
                    actionContentColor = MaterialTheme.colorScheme.primary,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Cycles through the two update drawables next to the message text, with
                        // the remaining arguments passed as they stand.
                        FrameAnimationImage(listOf(R.drawable.update_1, R.drawable.update_2), 500L, "Update Image", 8, 8, 3)
                        Spacer(Modifier.width(8.dp))
                        Text(data.visuals.message)
                    }
                }
            }
        }
    }

    internal val addGameText: @Composable () -> Unit = {
        Text("Add Game")
    }

    internal val addGameIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Add, null)
    }

    /**
     * The filled star shows the game is already a favorite, so its description names the action a
     * tap performs: unfavoriting.
     */
    internal val unfavoriteIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Star, "Unfavorite Game", tint = Color(0xFFFEB529))
    }

    /**
     * The outlined star is the not-yet-favorite state, and it shares the same tint so toggling
     * changes only the shape.
     */
    internal val favoriteIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.StarBorder, "Favorite Game", tint = Color(0xFFFEB529))
    }

    internal val gameSettingsIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Settings, "Game settings")
    }
}
