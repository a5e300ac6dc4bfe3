// Stand-in for UMP's form web-view configuration.
package forms;

public class AdConfig {
}
