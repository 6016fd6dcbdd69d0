package fr.brirevik.si2

/** Static alias for usual Math function with dynamic result type.
  *
  */
object math {
  def max[T: Ordering](args: T*): T = args.max
  def toDegrees(x: Double) = x.toDegrees
  def toFloat(x: Double) = x.toFloat
  def toInt(x: Double) = x.toInt
  private val rand = new scala.util.Random()

  /** Generate a strict positive integer.
    *
    * @return a strictly positive random integer
    */
  def nextStrictPositiveInt(): Int = {
    var abs = scala.math.abs(rand.nextInt())
    // abs(Int.MinValue) stays negative, so draw again in that case too
    while (abs <= 0)
      abs = scala.math.abs(rand.nextInt())
    return abs
  }
}

object moreAssertions {
  /**
   * Fails the test only when the body is unimplemented or a class cannot be loaded; any other
   * exception counts as defined and passes.
   */
  def isDefined[A](fc: =>A) {
    try {
      fc
    } catch {
      case _:NotImplementedError => org.junit.Assert.fail  // in case of a TODO
      case _:NoClassDefFoundError => org.junit.Assert.fail // in case of a TODO
      case _:Throwable => // other exception are normal
    }
  }

  /**
   * Fails on every Throwable, errors included, not only runtime exceptions.
   */
  def noRTE[A](fc: =>A) {
    try {
      fc
    } catch {
      case _:Throwable => org.junit.Assert.fail
    }
  }
}

object testerApp {
  import scala.concurrent.Future
  import scala.concurrent.duration._
  import scala.concurrent._
  import scala.concurrent.TimeoutException
  import java.util.concurrent.Executors
  import java.io.ByteArrayOutputStream

  class AppInit (o:App) {
    private val executor = Executors.newSingleThreadExecutor()
    implicit private val context = ExecutionContext.
      fromExecutor(executor)

    private val outCapture = new ByteArrayOutputStream
    private val errCapture = new ByteArrayOutputStream
    /**
     * Runs main on its own thread with stdout and stderr redirected into the buffers, so the app
     * prints nothing to the console.
     */
    private val f: Future[Unit] = Future {
      Console.withErr(errCapture) {
        Console.withOut(outCapture) {
          o.main(Array[String]())
        }
      }
    }
    f onComplete { result => executor.shutdown() }
    try {
      // Waits at most 1 ms. The timeout is swallowed, so the constructor returns while main may
      // still be running.
      Await.ready(f, 1 milliseconds)
    } catch {
      case (_:TimeoutException) => ()
    }
  }
}
