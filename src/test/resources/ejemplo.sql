drop sequence if exists ejemplo_seq
create sequence ejemplo_seq
