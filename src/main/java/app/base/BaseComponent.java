/*
 * Abstract subclass of BaseView that declares no members of its own.
 */
package app.base;

import views.BaseView;

public abstract class BaseComponent extends BaseView {}
