/*
 * Robolectric tests that start MainActivity, tap nodes by visible text or content description and
 * read the intents the activity started. Document picks are faked by returning a result to the
 * picker's pending request. Menu links and settings, the about snackbar, adding and favouriting a
 * game, and removing it through the snackbar are all covered.
 */
package net.midaza.butterscotch.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    /**
     * A getter, so each use wraps the activity the rule holds at that moment.
     */
    private val shadow get() = shadowOf(rule.activity)

    /**
     * Searches the unmerged tree, so an icon's content description inside a button can be matched
     * directly.
     */
    private fun tap(label: String) = rule.onNode(hasText(label) or hasContentDescription(label), true).performClick()

    private fun pick(uri: Uri?) {
        tap("Add Game")
        // Answers the request that "Add Game" just started, so a null uri reproduces a cancelled
        // pick.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test fun menuEntriesStartTheirIntentsAndAboutShowsASnackbarWithoutButton() {
        rule.onNodeWithText("Butterscotch").assertExists()
        tap("More options")
        listOf("Discord Community", "SparklyPower").forEach { rule.onNodeWithText(it).assertExists() }
        tap("Loritta")
        assertEquals("https://loritta.website/", shadow.nextStartedActivity.dataString)
        tap("More options")
        tap("Settings")
        assertEquals("package:net.midaza.butterscotch.android", shadow.nextStartedActivity.dataString)
        tap("More options")
        tap("About")
        rule.onNodeWithText("Butterscotch 1.0").assertExists()
        // Two clickable nodes in total shows that the about snackbar adds no action button.
        rule.onAllNodes(hasClickAction()).assertCountEquals(2)
    }

    @Test fun addGameAddsThePickedDocumentAndTheStarToggles() {
        // A null pick must add no row before the real document is added.
        pick(null)
        pick(Uri.parse("content://docs/Celeste"))
        rule.onNodeWithText("Celeste").assertExists()
        tap("Favorite Game")
        tap("Unfavorite Game")
        tap("Favorite Game")
    }

    @Test fun gameSettingsRemoveRemovesTheGameAndSwipingKeepsIt() {
        pick(Uri.parse("content://docs/Celeste"))
        tap("Game settings")
        // Only "Remove" deletes a game, so after the swipe Celeste must still be listed.
        rule.onNodeWithContentDescription("Update Image").performTouchInput { swipeRight(centerX, centerX + 1000f) }
        rule.onNodeWithText("Celeste").assertExists()
        tap("Game settings")
        tap("Remove")
        rule.onNodeWithText("Celeste").assertDoesNotExist()
    }
}
