// Stand-in for LitePal (not served): the base of a model class; the app calls none of its CRUD methods.
package org.litepal.crud;

public class LitePalSupport {
}
