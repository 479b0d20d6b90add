/*
 * Sets the launcher screen as the activity's content, wrapped in the default Material 3 theme so
 * its components use that theme's colours and type.
 */
package net.midaza.butterscotch.android

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import net.midaza.butterscotch.android.screens.LauncherScreen

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { LauncherScreen() } }
    }
}
