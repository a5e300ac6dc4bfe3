// Stand-in for the native-ad templates' NativeTemplateStyle: an empty style.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
}
