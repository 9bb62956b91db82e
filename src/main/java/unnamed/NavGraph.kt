/*
 * Models a navigation graph as a destination that is also iterable over NavDestination, keeping
 * its state in the helper M built from this graph. Route lookup walks down into children and up
 * into parents. It uses lastVisited so that no step searches back into the graph it came from.
 * Equality, hashing and the string form all read M's node collection, its integer e and its
 * strings i and M.
 */
package unnamed

/**
 * A destination that holds child destinations and a start destination.
 */
open class NavGraph(navGraphNavigator: gm4) :
    NavDestination(navGraphNavigator), Iterable<NavDestination>, bf3 {

    val M = w27(this)

    override fun i(request: v7a): am4? {
        val startDestForThisGraph = super.i(request)
        return M.z(startDestForThisGraph, request, false, M.v as NavGraph)
    }

    override fun iterator(): Iterator<NavDestination> = fm4(M)

    fun k(request: v7a, destination: NavDestination): am4? {
        val existingDestination = super.i(request)
        return M.z(existingDestination, request, true, destination)
    }

    /**
     * Looks for a match of [route] in this graph, in its children other than [lastVisited]
     * and, when [searchParents] is set, in its parents.
     */
    fun l(route: String?, searchParents: Boolean, lastVisited: NavDestination): am4? {
        val graph = M.v as NavGraph
        val directChildNode = graph.e.n(route)
        val childMatches = ArrayList<am4>()
        // Nested graphs recurse with parent search off and this graph as lastVisited, so they
        // never climb back here.
        for (child in graph) {
            var childMatch: am4? = null
            if (child != lastVisited) {
                childMatch = if (child is NavGraph) {
                    child.l(route, false, graph)
                } else {
                    child.e.n(route)
                }
            }
            if (childMatch != null) {
                childMatches.add(childMatch)
            }
        }
        val childGraphResult = childMatches.firstOrNull()
        val parent = graph.i
        val parentResult =
            if (parent != null && searchParents && parent != lastVisited) parent.l(route, true, graph) else null
        // Priority is this graph's own match, then the first child match in iteration order, then
        // the parent's match.
        return arrayOf(directChildNode, childGraphResult, parentResult).filterNotNull().firstOrNull()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is NavGraph || !super.equals(other)) return false
        val nodes = M.w as xh6
        val otherGraphNodes = other.M
        // Graphs with different node counts or a different M.e are unequal before any per-node
        // check.
        if (nodes.f() != (otherGraphNodes.w as xh6).f() || M.e != otherGraphNodes.e) return false
        val iterator = k56.b(n1(2, nodes)).iterator()
        while (iterator.hasNext()) {
            val destination = iterator.next() as NavDestination
            // Each node must equal the node that the other graph returns from c for that node's
            // e.a.
            if (destination != (otherGraphNodes.w as xh6).c(destination.e.a)) return false
        }
        return true
    }

    override fun hashCode(): Int {
        var graphHash = M.e
        val nodes = M.w as xh6
        val size = nodes.f()
        for (index in 0 until size) {
            // Folds every node into the hash: with M.e at 1 and one node where d(0) is 5 and the
            // node hash is 7, the result is (1*31+5)*31+7 = 1123.
            graphHash = (graphHash * 31 + nodes.d(index)) * 31 + (nodes.g(index) as NavDestination).hashCode()
        }
        return graphHash
    }

    override fun toString(): String {

        return StringBuilder().apply {
            append(super.toString())
            val startRoute = M.i as String?
            val routeToDestination = if (!startRoute.isNullOrBlank()) M.t(startRoute, true) else null
            val startDestination = routeToDestination
                ?: M.s(M.e)
            append(" startDestination=")
            // When no start destination is found, prints M.i, else M.M, else M.e in hex, so 255
            // prints 0xff. A blank but non-null M.i is still printed as is.
            if (startDestination == null) {
                val startRouteName = M.i as String?
                val startIdName = M.M as String?
                when {
                    startRouteName != null -> {
                        append(startRouteName)
                    }
                    startIdName != null -> {
                        append(startIdName)
                    }
                    else -> {
                        append("0x${Integer.toHexString(M.e)}")
                    }
                }
            } else {
                append("{")
                append(startDestination.toString())
                append("}")
            }
        }.toString()
    }

    companion object {
        const val N = 0
    }
}
