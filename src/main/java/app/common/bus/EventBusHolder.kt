package app.common.bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app's one event bus: whatever is posted reaches every current observer of its type.
 */
object EventBusHolder {
    /**
     * toSerialized lets any thread post. PublishSubject replays nothing, so observers attached
     * later miss earlier events.
     */
    private val subject = PublishSubject.create<Any>().toSerialized()

    @JvmStatic
    fun post(event: Any) = subject.onNext(event)

    @JvmStatic
    fun <T : Any> observe(type: Class<T>): Observable<T> = subject.ofType(type)
}
