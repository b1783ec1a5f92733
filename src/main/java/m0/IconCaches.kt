package m0

import androidx.compose.ui.graphics.vector.ImageVector

// Stand-ins for the obfuscated holders of material outlined icons' lazily built vectors (the
// private _icon fields behind Icons.Outlined.X): each screen builds its icon once and keeps it in
// field a.

/** Cache of the outlined delete icon. */
class a_2 { companion object { @JvmField var a: ImageVector? = null } }

/** Cache of the outlined edit icon. */
class b_2 { companion object { @JvmField var a: ImageVector? = null } }
