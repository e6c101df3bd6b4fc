package params

/** What to load of the message list: which tab, first load / next page / refresh (0/1/2), which page. */
class RequestParams(var tabType: Int = 0, var refreshType: Int = 0, var pageNumber: Int = 1)
