// Stand-in for a material scrim-animation target.
package targets;

public class ScrimTarget extends AlphaTarget {}
