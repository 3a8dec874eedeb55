/*
 * Component interface with no members, implemented by AppComponentImpl.
 */
package app.di.component;

public interface AppComponent {
}
