package app.compose

import androidx.compose.ui.graphics.vector.ImageVector

// Holders of material outlined icons' lazily built vectors (as the private _icon fields behind
// Icons.Outlined.X): each screen builds its icon once and keeps it in field cached.

/** Cache of the outlined delete icon. */
class OutlinedDeleteIcon { companion object { @JvmField var cached: ImageVector? = null } }

/** Cache of the outlined edit icon. */
class OutlinedEditIcon { companion object { @JvmField var cached: ImageVector? = null } }
