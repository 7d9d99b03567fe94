/*
 * Holds one shared static Dispatcher, built from five values returned by
 * kotlin.collections.a_2.u().
 */
package app.defaults;

import app.client.Dispatcher;

public abstract class DefaultLists {
    public static final Dispatcher defaultItem = new Dispatcher(kotlin.collections.a_2.u(), kotlin.collections.a_2.u(), kotlin.collections.a_2.u(), kotlin.collections.a_2.u(), kotlin.collections.a_2.u());
}
