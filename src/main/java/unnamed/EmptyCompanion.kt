package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Stateless holder, created only through the synthetic default-constructor marker.
class EmptyCompanion(marker: DefaultConstructorMarker?)
