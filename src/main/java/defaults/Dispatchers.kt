package defaults

/** The tab screens' dispatchers; BaseTabActivity reads only its companion. */
class Dispatchers {
    companion object
}
