package l0

import androidx.compose.ui.graphics.vector.ImageVector

// Stand-ins for the obfuscated holders of material icons' lazily built vectors (the private
// _icon fields behind Icons.Filled.X): each screen builds its icon once and keeps it in field a.

/** Cache of the send (file upload) icon. */
class g_2 { companion object { @JvmField var a: ImageVector? = null } }

/** Cache of the more-actions icon. */
class i_2 { companion object { @JvmField var a: ImageVector? = null } }

/** Cache of the remove (minus) icon. */
class j_2 { companion object { @JvmField var a: ImageVector? = null } }

/** Cache of the visibility icon. */
class k_2 { companion object { @JvmField var a: ImageVector? = null } }

/** Cache of the visibility-off icon. */
class l_2 { companion object { @JvmField var a: ImageVector? = null } }
