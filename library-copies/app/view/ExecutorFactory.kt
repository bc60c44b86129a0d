/*
 * Supplies ExecutorDispatcher objects to a dependency container, with one factory per kind of
 * executor. Each instance's factoryId picks which qualified Executor is fetched from the container
 * and wrapped. The companion holds one shared instance for each id from 0 to 3.
 */
package app.view

import components.InstanceFactory
import components.Qualified
import di.DependencyContainer
import dispatch.ExecutorDispatcher
import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.LightweightQualifier
import qualifiers.UiQualifier
import java.util.concurrent.Executor

class ExecutorFactory(val factoryId:Int):InstanceFactory{
    override fun create(container:DependencyContainer):Any{
        // Every branch calls createExecutor, so the choice is made there from factoryId alone.
        return when (factoryId) {
            0 -> createExecutor(container)
            1 -> createExecutor(container)
            2 -> createExecutor(container)
            else -> createExecutor(container)
        }
    }
    fun createExecutor(container:DependencyContainer):ExecutorDispatcher{
        return  when (factoryId) {
            0 -> {
                // The lookup key pairs a qualifier class with Executor; a null or non-Executor
                // result makes the cast throw.
                val executor:Executor = container.get(Qualified(BackgroundQualifier::class.java, Executor::class.java)) as Executor
                ExecutorDispatcher(executor )
            }
            1 -> {
                val executor:Executor = container.get(Qualified(BlockingQualifier::class.java, Executor::class.java)) as Executor
                ExecutorDispatcher(executor )
            }
            2 -> {
                val executor:Executor = container.get(Qualified(LightweightQualifier::class.java, Executor::class.java)) as Executor
                ExecutorDispatcher(executor )
            }
            else -> {
                // Any id other than 0, 1 or 2 gets the UI-qualified executor, so 3 and any
                // unexpected value behave the same.
                val executor:Executor = container.get(Qualified(UiQualifier::class.java, Executor::class.java)) as Executor
                ExecutorDispatcher(executor )
            }
        }
    }

    companion object {
        val backgroundExecutor = ExecutorFactory(0)
        val blockingExecutor = ExecutorFactory(1)
        val lightweightExecutor = ExecutorFactory(2)
        val uiExecutor = ExecutorFactory(3)


    }
}
