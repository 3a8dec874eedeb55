/*
 * Empty class with no fields or methods, so subclasses inherit nothing from it.
 */
package app.model;

public class BaseEntity {
}
