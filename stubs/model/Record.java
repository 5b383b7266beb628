// Stand-in for a WorkManager entity (parameter type only).
package model;

public class Record {}
