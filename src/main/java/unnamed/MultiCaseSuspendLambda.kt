/*
 * Runs eleven suspend bodies from one continuation class. A constructor fixes caseIndex and fills
 * up to three capture slots. create() copies those slots into a fresh instance bound to a
 * completion. invoke() builds that instance and starts it with Unit, and invokeSuspend() runs the
 * body chosen by caseIndex. Each body keeps its progress in label: it sets the next label before a
 * call that may suspend and returns COROUTINE_SUSPENDED when the call does. On resumption it
 * checks the incoming result with throwOnFailure. The capture slots also hold values a body needs
 * after it resumes.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent
import androidx.work.CoroutineWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ClosedSendChannelException
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Several suspend blocks sharing one class; [caseIndex] selects which body runs.
 */
class MultiCaseSuspendLambda : ContinuationImpl, BinaryCallable {
  /**
   * label is 0 before the first run. A value a body does not expect makes that body throw
   * IllegalStateException.
   */
  @JvmField var label: Int = 0
  /**
   * Any index outside 0..9 runs the case 10 body in create, invoke and invokeSuspend.
   */
  @JvmField val caseIndex: Int
  /**
   * capturedC is fixed at construction. capturedA and capturedB can be rewritten while a body
   * runs.
   */
  @JvmField val capturedC: Any?
  @JvmField var capturedB: Any? = null
  @JvmField var capturedA: Any? = null

  /**
   * Case 4 keeps the store in capturedC. The receiver handed to create() lands in capturedB.
   */
  constructor(store: PersistentStore, completion: Continuation<Any?>?) : super(2, completion) {
    caseIndex = 4
    capturedC = store
  }

  /**
   * Case 5: the cast makes construction fail at once if update is not also a ContinuationImpl.
   */
  constructor(store: PersistentStore, update: BinaryCallable, completion: Continuation<Any?>?) : super(2, completion) {
    caseIndex = 5
    capturedB = store
    capturedC = update as ContinuationImpl
  }

  /**
   * Used by cases 2, 3 and 10. For cases 2 and 10, create() then places its value argument in
   * capturedA.
   */
  constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
    this.caseIndex = caseIndex
    capturedB = first
    capturedC = second
  }

  /**
   * Used by cases that capture three values: 0, 1, 6, 7, 8 and 9.
   */
  constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
    this.caseIndex = caseIndex
    capturedA = first
    capturedB = second
    capturedC = third
  }

  /**
   * Cases 2, 4, 5 and 10 keep the value argument as their receiver, for example case 2 stores the
   * CoroutineScope in capturedA. The other cases ignore it and only copy their captures.
   */
  override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> = when (caseIndex) {
    0 -> MultiCaseSuspendLambda(capturedA as ApplicationModule, capturedB as ServerApplication, capturedC as ClassLoader, completion, 0)
    1 -> MultiCaseSuspendLambda(capturedA as ByteReadSource, capturedB as ByteWriteChannel, capturedC as Long?, completion, 1)
    2 -> MultiCaseSuspendLambda(capturedB as FlowSink, capturedC as ChannelFlowSource, completion, 2).apply { capturedA = value }
    3 -> MultiCaseSuspendLambda(capturedB as PendingForeground, capturedC as CoroutineWorker, completion, 3)
    4 -> MultiCaseSuspendLambda(capturedC as PersistentStore, completion).apply { capturedB = value }
    5 -> MultiCaseSuspendLambda(capturedB as PersistentStore, (capturedC as ContinuationImpl) as BinaryCallable, completion).apply { capturedA = value }
    6 -> MultiCaseSuspendLambda(capturedA as ApplicationHost, capturedB as ServerApplication, capturedC as ClassLoader, completion, 6)
    7 -> MultiCaseSuspendLambda(capturedA as CollectableFlow, capturedB as StateStream, capturedC as yads.yt0, completion, 7)
    8 -> MultiCaseSuspendLambda(capturedA as RecordStore, capturedB as RecordEntry, capturedC as Long?, completion, 8)
    9 -> MultiCaseSuspendLambda(capturedA as MeasurementHolder, capturedB as Uri, capturedC as InputEvent, completion, 9)
    else -> MultiCaseSuspendLambda(capturedB as DataBuffer, capturedC as ChannelEndpoint, completion, 10).apply { capturedA = value }
  }

  /**
   * The receiver is cast to the type the case expects: FlowSink for case 4, WriterScope for case
   * 10 and any other unlisted index, CoroutineScope otherwise. Starting with Unit runs state 0.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? =
    when (caseIndex) {
      // Each call starts a fresh instance made by create, so invoke never advances this instance's
      // own label.
      4 -> (create(p1 as FlowSink, p2 as Continuation<Any?>) as MultiCaseSuspendLambda).invokeSuspend(Unit)
      0, 1, 2, 3, 5, 6, 7, 8, 9 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as MultiCaseSuspendLambda).invokeSuspend(Unit)
      else -> (create(p1 as WriterScope, p2 as Continuation<Any?>) as MultiCaseSuspendLambda).invokeSuspend(Unit)
    }

  override fun invokeSuspend(result: Any?): Any? {
    val unit: Any? = Unit
    val suspended = COROUTINE_SUSPENDED
    val state = label
    return when (caseIndex) {
      // region case 0
      0 -> {
        if (state != 0) {
          if (state != 1) {
            // A label outside the states this body sets means it was resumed without having been
            // started.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultKt.throwOnFailure(result)
        } else {
          ResultKt.throwOnFailure(result)
          val module = capturedA as ApplicationModule
          val application = capturedB as ServerApplication
          val loader = capturedC as ClassLoader
          val block = module.loader
          label = 1
          // The module's loader block receives the application and class loader. If it suspends,
          // resumption in state 1 simply returns Unit.
          if (block.invoke(application, loader, this) === suspended) {
            return suspended
          }
        }
        unit
      }
      // endregion

      // region case 1
      1 -> {
        if (state != 0) {
          if (state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultKt.throwOnFailure(result)
          // On resumption the copy call's result becomes the body's result.
          result
        } else {
          ResultKt.throwOnFailure(result)
          val source = capturedA as ByteReadSource
          val sink = capturedB as ByteWriteChannel
          // A null limit means no cap. For example, capturedC = null passes Long.MAX_VALUE to
          // copyTo, while 4096L passes 4096.
          val limit = capturedC as Long?
          val maxBytes = limit ?: Long.MAX_VALUE
          label = 1
          // The copy call's return value, either its result or the suspension marker, is returned
          // as is.
          ChannelCopier.copyTo(source, sink, maxBytes, this)
        }
      }
      // endregion

      // region case 2
      2 -> {
        if (state != 0) {
          if (state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultKt.throwOnFailure(result)
        } else {
          ResultKt.throwOnFailure(result)
          val scope = capturedA as CoroutineScope
          val sink = capturedB as FlowSink
          // The channel is produced in the receiver scope held in capturedA, and then drained into
          // the sink.
          val channel = (capturedC as ChannelFlowSource).produce(scope)
          label = 1
          if (FlowEmitter.emitAll(sink, channel, true, this) === suspended) {
            return suspended
          }
        }
        unit
      }
      // endregion

      // region case 3
      3 -> {
        val pending: PendingForeground
        val info: Any?
        if (state != 0) {
          if (state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          pending = capturedA as PendingForeground
          ResultKt.throwOnFailure(result)
          info = result
        } else {
          ResultKt.throwOnFailure(result)
          pending = capturedB as PendingForeground
          val worker = capturedC as CoroutineWorker
          // The pending holder is moved to capturedA because the state 1 path reads it from there.
          capturedA = pending
          label = 1
          // The foreground info comes back directly when the call does not suspend. Otherwise it
          // arrives later as result in state 1.
          info = suspend { worker.getForegroundInfo() }.startCoroutineUninterceptedOrReturn(this)
          if (info === suspended) {
            return suspended
          }
        }
        // Both paths complete the pending future with the foreground info.
        pending.future.set(info)
        unit
      }
      // endregion

      // region case 4
      4 -> {
        val store = capturedC as PersistentStore
        val sink: FlowSink
        val current: StoreState
        // State 2 resumes after the current value was emitted. State 3 resumes after the final
        // collect and only returns Unit.
        if (state != 0 && state != 1) {
          if (state != 2) {
            if (state != 3) {
              throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
            return unit
          }
          current = capturedA as DataState
          sink = capturedB as FlowSink
          ResultKt.throwOnFailure(result)
        } else {
          val loaded: Any?
          if (state != 0) {
            sink = capturedB as FlowSink
            ResultKt.throwOnFailure(result)
            loaded = result
          } else {
            ResultKt.throwOnFailure(result)
            sink = capturedB as FlowSink
            capturedB = sink
            label = 1
            // The store's current state is loaded in the store scope's coroutine context.
            loaded = CoroutineBuilders.withContext(store.scope.coroutineContext, StoreAction(store, null, 2), this)
            if (loaded === suspended) {
              return suspended
            }
          }
          // A DataState emits its value and then follows later changes. Uninitialized and
          // read-error states throw, and a final state ends the flow. Any other state skips the
          // emit and goes straight to following changes.
          current = loaded as StoreState
          if (current is DataState) {
            val data = current
            val value = data.value
            capturedB = sink
            // Sink and data are kept in the slots because the state 2 path restores them from
            // there.
            capturedA = data
            label = 2
            if (sink.emit(value, this) === suspended) {
              return suspended
            }
          } else {
            if (current is UninitializedState) {
              throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            if (current is ReadErrorState) {
              throw current.error
            }
            if (current is FinalState) {
              return unit
            }
          }
        }
        // Follow later state changes of the store after the current one has been delivered.
        val stateStream = store.cache.stateFlow
        val reload = StoreAction(store, null, 0)
        val helper = CompositeHelper(reload, stateStream, false, 17)
        val transform = StateTransform(2, null)
        val paired = FlowPair(17, helper, transform)
        // The filter is built from the state just handled, so the later changes are judged against
        // it.
        val filter = StateFilter(current, null, 1)
        val filtered = FilteredFlow(paired, filter)
        val holder = ValueHolder(filtered)
        val completion = CompletionAction(store, null)
        val flow = CompletionFlow(holder, completion)
        // The slots are cleared before the last collect, since resuming in state 3 needs nothing
        // from them.
        capturedB = null
        capturedA = null
        label = 3
        // A ThrowingSink rethrows its stored error instead of being collected.
        if (sink is ThrowingSink) {
          throw sink.error
        }
        if (flow.collect(sink, this) === suspended) {
          return suspended
        }
        unit
      }
      // endregion

      // region case 5
      5 -> {
        val store = capturedB as PersistentStore
        if (state != 0) {
          if (state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultKt.throwOnFailure(result)
          result
        } else {
          ResultKt.throwOnFailure(result)
          val scope = capturedA as CoroutineScope
          val ack = CompletableValue()
          val currentState = store.cache.currentState()
          // The message carries the update block, the acknowledgement, the cache's current state
          // and the caller's coroutine context.
          val message = UpdateMessage((capturedC as ContinuationImpl) as BinaryCallable, ack, currentState, scope.coroutineContext)
          val actor = store.writeActor
          val sendResult = (actor.messageQueue as MessageChannel).trySend(message)
          // A closed queue rethrows its cause, or a ClosedSendChannelException when it closed without
          // one.
          if (sendResult is ClosedResult) {
            val cause = sendResult.cause
            throw cause ?: ClosedSendChannelException("Channel was closed normally")
          }
          // A send that neither succeeded nor hit a closed channel fails with
          // IllegalStateException.
          if (sendResult is FailedResult) {
            throw IllegalStateException("Check failed.")
          }
          // Start the consumer loop when the first message is queued.
          if (((actor.remainingMessages as ValueHolder).value as AtomicInteger).getAndIncrement() == 0) {
            CoroutineBuilders.launch(actor.scope, null, null, SuspendStateMachine(actor, null, 13), 3)
          }
          label = 1
          // The acknowledgement's value, or the suspension marker, is returned. After resumption,
          // state 1 returns that value.
          ack.await(this)
        }
      }
      // endregion

      // region case 6
      6 -> {
        val host = capturedA as ApplicationHost
        val environment = host.environment
        if (state != 0) {
          if (state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultKt.throwOnFailure(result)
        } else {
          ResultKt.throwOnFailure(result)
          // The startup property's value is read through its own key and lowercased with
          // Locale.ROOT, so "Concurrent" matches "concurrent".
          val startupEntry = environment.config.property("ktor.application.startup")
          val startupValue: String?
          if (startupEntry != null) {
            val raw = startupEntry.values[startupEntry.key as String]
            startupValue = (raw!! as String).lowercase(Locale.ROOT)
          } else {
            startupValue = null
          }
          val startupMode: StartupMode
          // "concurrent" picks concurrent startup. An absent property or "sequential" picks
          // sequential. Any other value fails with an error.
          if (startupValue == "concurrent") {
            startupMode = StartupMode.CONCURRENT
          } else {
            if (startupValue != "sequential" && startupValue != null) {
              error("Invalid startup mode: $startupValue")
            }
            startupMode = StartupMode.SEQUENTIAL
          }
          val strategy: StartupStrategy = when (startupMode.ordinal) {
            0 -> ConcurrentStartup.strategy
            1 -> SequentialStartup.strategy
            else -> throw NoWhenBranchMatchedException()
          }
          val application = capturedB as ServerApplication
          val loader = capturedC as ClassLoader
          val settings = host.moduleSettings
          val modulesEntry = environment.config.property("ktor.application.modules")
          // A missing modules property behaves as an empty list, adding no configured modules.
          val modulesValue: Any? = modulesEntry?.getList()
          val moduleNames = (modulesValue ?: EmptyList.INSTANCE) as Iterable<*>
          // The list size, or 10 when it is unknown, is used only as an initial capacity.
          val configuredModules = ArrayList<ApplicationModule>(CollectionUtils.sizeOrDefault(moduleNames, 10))
          for (name in moduleNames) {
            configuredModules.add(ApplicationModule(ConfiguredModuleBlock(host, name as String, null)))
          }
          val declared = settings.modules
          val declaredModules = ArrayList<ApplicationModule>(CollectionUtils.sizeOrDefault(declared, 10))
          for (entry in declared) {
            val module = entry as BinaryCallable
            var wrapped: ApplicationModule?
            if (!settings.developmentMode) {
              wrapped = null
            } else {
              // Modules are reloadable only when they can be found again by name.
              var nameResult: Any?
              try {
                // A failure to resolve the name is captured as a failed result, logged, and then
                // treated as having no name.
                nameResult = ModuleNames.qualifiedMethodName(module as NamedFunction)
              } catch (e: Throwable) {
                nameResult = ResultKt.createFailure(e)
              }
              val failure = ResultValue.exceptionOrNull(nameResult)
              if (failure != null) {
                environment.log
                  .report("Module can't be loaded dynamically; auto-reloading unavailable", failure)
              }
              if (failure != null) {
                nameResult = null
              }
              var name = nameResult as String?
              if (name == null || StringHelpers.containsChar(name, '$')) {
                name = null
              }
              wrapped = if (name == null) null else ApplicationModule(ReloadableModuleBlock(host, name, module, null))
            }
            if (wrapped == null) {
              wrapped = ApplicationModule(DirectModuleBlock(module, null, 1))
            }
            declaredModules.add(wrapped)
          }
          // Declared modules come before the ones named in configuration.
          val allModules = ListHelpers.concat(declaredModules, configuredModules)
          label = 1
          // The chosen strategy starts every module. If it suspends, state 1 only returns Unit.
          if (strategy.start(application, loader, allModules, this) === suspended) {
            return suspended
          }
        }
        unit
      }
      // endregion

      // region case 7
      7 -> {
        val flow = capturedA as CollectableFlow
        val collector = capturedB as StateStream
        if (state != 0) {
          // Resuming in state 1, 3 or 4 ends the body. State 2 collects the flow once more under
          // label 3.
          if (state == 1) {
            ResultKt.throwOnFailure(result)
            return unit
          }
          if (state != 2) {
            if (state != 3 && state != 4) {
              throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
            return unit
          }
          ResultKt.throwOnFailure(result)
          label = 3
          if (flow.collect(collector, this) !== suspended) {
            return unit
          }
        } else {
          ResultKt.throwOnFailure(result)
          label = 1
          if (flow.collect(collector, this) !== suspended) {
            return unit
          }
        }
        // Reaching here means the collect call suspended.
        suspended
      }
      // endregion

      // region case 8
      8 -> {
        if (state != 0) {
          if (state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultKt.throwOnFailure(result)
          result
        } else {
          ResultKt.throwOnFailure(result)
          val access = (capturedA as RecordStore).access
          // The update block receives the captured entry and Long, and runs guarded through the
          // store's access object. Its result is returned directly.
          val update = RecordUpdateBlock(capturedB as RecordEntry?, capturedC as Long?, null)
          label = 1
          access.execute(GuardedBlock(update, null, 1), this)
        }
      }
      // endregion

      // region case 9
      9 -> {
        if (state != 0) {
          if (state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultKt.throwOnFailure(result)
        } else {
          ResultKt.throwOnFailure(result)
          val measurement = (capturedA as MeasurementHolder).measurement
          val uri = capturedB as Uri
          val event = capturedC as InputEvent
          label = 1
          // The source is registered with the captured Uri and InputEvent. State 1 then only
          // returns Unit.
          if (measurement.registerSource(uri, event, this) === suspended) {
            return suspended
          }
        }
        unit
      }
      // endregion

      // region case 10
      else -> {
        val writer = capturedA as WriterScope
        if (state != 0) {
          if (state != 1) {
            if (state != 2) {
              throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
            return unit
          }
          ResultKt.throwOnFailure(result)
        } else {
          ResultKt.throwOnFailure(result)
          val buffer = capturedB as DataBuffer
          val endpoint = capturedC as ChannelEndpoint
          val channel = writer.channel
          // The writer scope is kept in capturedA because the state 1 path reads it after the
          // write resumes.
          capturedA = writer
          label = 1
          // The buffer is written through the endpoint into the writer's channel before any flush.
          if (WriteLoop(endpoint, buffer, channel, 8193L).execute(true, this) === suspended) {
            return suspended
          }
        }
        val channel = writer.channel
        // The slot is released before flushing, since resuming in state 2 only returns Unit.
        capturedA = null
        label = 2
        if (channel.flush(this) !== suspended) {
          return unit
        }
        suspended
      }
      // endregion
    }
  }
}
