// Stand-in for Material Dialogs' DialogAction (com.afollestad.materialdialogs), whose served 0.9.6.0 AAR
// needs the old android.support libraries at run time: names the button that was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE
}
