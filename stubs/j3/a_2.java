// Stand-in for the native-ad templates' NativeTemplateStyle: an empty style.
package j3;

public class a_2 {
}
