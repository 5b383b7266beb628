// Stand-in for a library base view (superclass only).
package views;

public abstract class BaseView {}
