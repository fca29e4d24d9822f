// Stand-in for Google UMP's FormError: an error from the consent service; the app reads nothing from it.
package com.google.android.ump;

public class FormError {
}
