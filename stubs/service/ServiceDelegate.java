// Stand-in for the Firebase components runtime delegate type.
package service;

public class ServiceDelegate {}
