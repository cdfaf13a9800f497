package unnamed

/**
 * One period in the big chart's period row: its title (also read as name), the chart type it
 * selects (dataType, also read as type), and whether it is the checked one.
 */
class CycleSelectItem(
    var title: String = "",
    var dataType: String = "",
    var checked: Boolean = false,
) {
    val name: String get() = title
    val type: String get() = dataType
}
