// Stand-in for the Firebase components runtime executor configuration.
package compat;

public class ExecutorConfig {}
