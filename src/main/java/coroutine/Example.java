/*
 * Runs from main: it builds a context with chained plus calls, reads it by key, shrinks it with
 * minusKey and walks it with fold. It then shows how a key derived from a base key tests and casts
 * elements, and how startCoroutine hands a block's return value to a completion. Name and Job are
 * plain elements with one static key each. Worker extends Job, so its derived key sits over
 * Job.KEY.
 */
package coroutine;

import core.Result;

/**
 * A short tour of the library: a context of two elements, a key built on a base key, and a block
 * started with a receiver.
 */
public final class Example {
    static class Name extends AbstractElement {
        static final CoroutineContext.Key<Name> KEY = new CoroutineContext.Key<Name>() { };
        final String name;

        Name(String name) {
            super(KEY);
            this.name = name;
        }
    }

    static class Job extends AbstractElement {
        static final CoroutineContext.Key<Job> KEY = new CoroutineContext.Key<Job>() { };
        final int id;

        Job(int id) {
            super(KEY);
            this.id = id;
        }
    }

    static class Worker extends Job {
        static final AbstractKey<Job, Worker> KEY = new AbstractKey<Job, Worker>(Job.KEY,
                element -> element instanceof Worker ? (Worker) element : null) { };

        Worker(int id) {
            super(id);
        }
    }

    public static void main(String[] args) {
        CoroutineContext context = EmptyCoroutineContext.INSTANCE.plus(new Name("loader")).plus(new Job(1));
        System.out.println("name: " + context.get(Name.KEY).name + ", job: " + context.get(Job.KEY).id);
        System.out.println("without the name, get(Name.KEY) is " + context.minusKey(Name.KEY).get(Name.KEY));
        // Prints [Name][Job], because fold visits elements in the order plus added them.
        System.out.println("fold: " + context.fold("", (acc, element) -> acc + "[" + element.getClass().getSimpleName() + "]"));

        System.out.println("Worker.KEY.isSubKey(Job.KEY): " + Worker.KEY.isSubKey(Job.KEY));
        System.out.println("tryCast(new Job(2)): " + Worker.KEY.tryCast(new Job(2))
                + ", tryCast(new Worker(3)).id: " + Worker.KEY.tryCast(new Worker(3)).id);

        Continuation<String> completion = (Result<String> result) -> System.out.println("completion got: " + result.getValue());
        // The block returns at once without suspending, so the completion prints Hello, world
        // before main ends.
        CoroutineStartKt.<String, String>startCoroutine((receiver, continuation) -> "Hello, " + receiver, "world", completion);
    }
}
