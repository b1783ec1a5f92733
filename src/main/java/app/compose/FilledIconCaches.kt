package app.compose

import androidx.compose.ui.graphics.vector.ImageVector

// Holders of material icons' lazily built vectors (as the private _icon fields behind Icons.Filled.X):
// each screen builds its icon once and keeps it in field cached.

/** Cache of the send (file upload) icon. */
class FilledFileUploadIcon { companion object { @JvmField var cached: ImageVector? = null } }

/** Cache of the more-actions icon. */
class FilledMoreVertIcon { companion object { @JvmField var cached: ImageVector? = null } }

/** Cache of the remove (minus) icon. */
class FilledRemoveIcon { companion object { @JvmField var cached: ImageVector? = null } }

/** Cache of the visibility icon. */
class FilledVisibilityIcon { companion object { @JvmField var cached: ImageVector? = null } }

/** Cache of the visibility-off icon. */
class FilledVisibilityOffIcon { companion object { @JvmField var cached: ImageVector? = null } }
